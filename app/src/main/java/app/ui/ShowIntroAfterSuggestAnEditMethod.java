/*
 * Abstract bridge method descriptor that binds the name showIntroAfterSuggestAnEdit, with private
 * access, to ShowIntroParams and ShowIntroResult; subclasses supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowIntroAfterSuggestAnEditMethod extends BaseBridgeMethod6<ShowIntroParams, ShowIntroResult> {

  /**
   * Static metadata map attached to the method; it holds one entry.
   */
  public static final Map<String, Object> extensionMetaInfo = MapUtils.mapOf(
      new Pair<String, Object>("TicketID", "26594")
  );
  public final AccessLevel          access             = AccessLevel.PRIVATE;
  /**
   * The annotated name equals the one getName returns, and its param key is the same key
   * ShowIntroParams reads.
   */
  @BridgeMethodInfo(
      name = "showIntroAfterSuggestAnEdit", params = "isAuditCountry"
  )
  public final String               name               = "showIntroAfterSuggestAnEdit";

  @Override
  public final AccessLevel getAccess() {
    return access;
  }

  @Override
  public final String getName() {
    return name;
  }
}
