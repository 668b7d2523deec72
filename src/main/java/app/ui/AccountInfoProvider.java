/*
 * Answers account queries for its owning PigeonComponents. Login state, background state and
 * secUid are forwarded to owner.accountCallbacks. uid and token are read from the AuthConfig2
 * inside the login-state component's state holder. A missing piece at any step yields 0 for the
 * uid and an empty string for the token, never null. The application context comes from the shared
 * dependency provider.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tts.pigeon.GECPigeon;
import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi;

/** Supplies account state to the IM SDK from the Pigeon login state. */
public final class AccountInfoProvider implements AccountCallbacks {
  public final PigeonComponents owner;

  public AccountInfoProvider(PigeonComponents owner) {
    this.owner = owner;
  }

  @Override
  public boolean isEnabled() {
    // Always reports enabled; no condition switches it off.
    return true;
  }

  @Override
  public boolean isLoggedIn() {
    return owner.accountCallbacks.isLoggedIn();
  }

  @Override
  public boolean isAppBackground() {
    return owner.accountCallbacks.isAppBackground();
  }

  @Override
  public void refreshSession() {
  }

  @Override
  public long getUid() {
    PigeonIMLoginStateComponentApi api = owner.getLoginStateComponentApi();
    if (api == null) {
      return 0L;
    }
    MutableState stateHolder = api.getLoginStateData();
    if (stateHolder == null) {
      return 0L;
    }
    // The cast requires the holder's value to be an AuthConfig2; any other type throws
    // ClassCastException.
    AuthConfig2 authConfig = (AuthConfig2) stateHolder.getValue();
    if (authConfig == null) {
      return 0L;
    }
    String uidStr = authConfig.uid;
    if (uidStr == null) {
      return 0L;
    }
    // When the parser returns null for the uid string, 0 is returned, the same result as a missing
    // uid.
    Long uidLong = NumberParsingJvm.parseLongOrNull(uidStr);
    return uidLong != null ? uidLong : 0L;
  }

  @Override
  public String getSecUid() {
    return owner.accountCallbacks.getSecUid();
  }

  @Override
  public String getToken() {
    String tokenStr;
    PigeonIMLoginStateComponentApi api = owner.getLoginStateComponentApi();
    if (api == null) {
      tokenStr = "";
    } else {
      MutableState stateHolder = api.getLoginStateData();
      if (stateHolder == null) {
        tokenStr = "";
      } else {
        AuthConfig2 authConfig = (AuthConfig2) stateHolder.getValue();
        // A null config and a null token field both fall through to the empty-string default.
        tokenStr = authConfig != null ? authConfig.token : null;
        if (tokenStr == null) {
          tokenStr = "";
        }
      }
    }
    return tokenStr;
  }

  @Override
  public Context getApplicationContext() {
    GECPigeon.Companion.getClass();
    PigeonDepend depend = PigeonDependProvider.getDepend();
    return depend.getApplicationContext();
  }
}
