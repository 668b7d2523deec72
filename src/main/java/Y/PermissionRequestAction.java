/*
 * Function1 with four variants over three captured values whose types depend on the variant.
 * Variant 0 starts a permission request on a host activity by adding a FakeFragment tagged
 * "PermissionFragment", or, if one is already attached, answers the listener at once from
 * PermissionFilter. Variants 1 and 2 set a profile button's text, style and click listener.
 * Variant 3 reports a leave or continue event for a button action, running a captured callback
 * first when the type is CLOSE_PAGE.
 */
package Y;

import X.AudienceControlMode;
import X.ButtonActionType2;
import X.FragmentTransaction3;
import X.HostActivity;
import X.OrderSubmitEventReporter;
import X.PermissionConfig2;
import X.PermissionFilter;
import X.PermissionResult2;
import X.RequestChain;
import X.RequestListener2;
import X.TuxButton;
import X.ViewUtils5;

import android.content.Context;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.ies.powerpermissions.FakeFragment;
import com.ss.android.ugc.aweme.poi.osp.repo.model.ButtonAction;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class PermissionRequestAction implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    public Object first;
    public Object second;
    public Object third;

    public PermissionRequestAction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void requestPermissions(HostActivity hostActivity) {
        // Only one fragment with this tag is added per activity. A second request while it is
        // attached takes the else branch.
        if (hostActivity.getSupportFragmentManager().findFragmentByTag("PermissionFragment") == null) {
            PermissionConfig2 permissionConfig2 = (PermissionConfig2) this.first;
            FakeFragment fakeFragment = permissionConfig2.fragment;
            // A fragment supplied by the config is reused; otherwise a new one is created.
            if (fakeFragment == null) {
                fakeFragment = new FakeFragment();
            }
            RequestChain requestChain = (RequestChain) this.second;
            RequestListener2 requestListener = requestChain.listener;
            // The chain's own listener wins, and the config's listener is the fallback.
            if (requestListener == null) {
                requestListener = ((PermissionConfig2) this.first).listener;
            }
            fakeFragment.listener = requestListener;
            fakeFragment.requestChain = requestChain;
            // The chain holds the fragment only weakly, so it does not keep the fragment alive
            // after the fragment manager drops it.
            requestChain.fragmentRef = new WeakReference<>(fakeFragment);
            PermissionConfig2 permissionConfig22 = (PermissionConfig2) this.first;
            FragmentTransaction3 transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(fakeFragment, "PermissionFragment");
            // A newly created fragment is committed asynchronously. A config-supplied one is
            // committed with commitNow, so it is attached before this method returns.
            if (permissionConfig22.fragment == null) {
                transaction.commit();
            } else {
                transaction.commitNow();
            }
        } else {
            PermissionConfig2 permissionConfig23 = (PermissionConfig2) this.first;
            RequestListener2 requestListener2 = permissionConfig23.listener;
            // Filters the permission names in third, which must be a String[], against the
            // config's host. The results go straight to the config's listener without involving
            // the fragment.
            List results = PermissionFilter.filter(permissionConfig23.host, Arrays.asList((String[]) this.third));
            // Passing a zero-length array makes toArray allocate an array of the list's exact
            // size.
            PermissionResult2[] resultArray = (PermissionResult2[]) ((ArrayList) results).toArray(new PermissionResult2[0]);
            requestListener2.onResult(Arrays.copyOf(resultArray, resultArray.length));
            PermissionFilter.record(16);
        }
    }

    public static final Object reportButtonAction(PermissionRequestAction permissionRequestAction, Object obj) {
        JSONObject jSONObject = (JSONObject) permissionRequestAction.first;
        // optString returns "" when the key is absent rather than throwing.
        PageFinder finder = PageFinder.via(jSONObject.optString("btm_page_id"));
        Integer type = ((ButtonAction) permissionRequestAction.second).getType();
        int closeValue = ButtonActionType2.CLOSE_PAGE.getValue();
        // A null type never matches, so it falls through to a continue event. Only CLOSE_PAGE runs
        // the third callback, and it runs before the leave event is sent.
        if (type != null && type.intValue() == closeValue) {
            ((Function0) permissionRequestAction.third).invoke();
            OrderSubmitEventReporter.reportEvent(finder, "leave", jSONObject);
        } else {
            int noneValue = ButtonActionType2.NONE.getValue();
            if (type != null && type.intValue() == noneValue) {
                OrderSubmitEventReporter.reportEvent(finder, "continue", jSONObject);
            } else {
                OrderSubmitEventReporter.reportEvent(finder, "continue", jSONObject);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.requestPermissions((HostActivity) obj);
                return Unit.INSTANCE;
            case 1:
                AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) this.first;
                Context context = (Context) this.second;
                AudienceControlMode audienceControlMode = (AudienceControlMode) this.third;
                TuxButton tuxButton = (TuxButton) obj;
                // getClass() throws NullPointerException here if the fragment is null, before the
                // button is changed.
                awemeListFragmentImpl.getClass();
                tuxButton.setText(context.getString(com.ss.android.ugc.tiktok.lite.R.string.by8));
                tuxButton.setButtonVariant(1);
                // Each button gets a listener built from the fragment, the audience mode and a
                // distinct code: 36 here and 37 below.
                ViewUtils5.setClickListener(tuxButton, new ProfileButtonClickListener(awemeListFragmentImpl, audienceControlMode, 36));
                // Unlike variants 0 and 3, the button setup returns null instead of Unit.
                return null;
            case 2:
                AwemeListFragmentImpl awemeListFragmentImpl2 = (AwemeListFragmentImpl) this.first;
                Context context2 = (Context) this.second;
                AudienceControlMode audienceControlMode2 = (AudienceControlMode) this.third;
                TuxButton tuxButton2 = (TuxButton) obj;
                awemeListFragmentImpl2.getClass();
                tuxButton2.setText(context2.getString(com.ss.android.ugc.tiktok.lite.R.string.by7));
                tuxButton2.setButtonVariant(0);
                ViewUtils5.setClickListener(tuxButton2, new ProfileButtonClickListener(awemeListFragmentImpl2, audienceControlMode2, 37));
                return null;
            case 3:
                return reportButtonAction(this, obj);
            default:
                return null;
        }
    }
}
