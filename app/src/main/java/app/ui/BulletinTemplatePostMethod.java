/*
 * Base for the bridge method that shows a bulletin template post. It fixes the method name and its
 * access level at construction, and leaves the `handle` logic to subclasses such as
 * ShowBulletinTemplatePostHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BulletinTemplatePostMethod extends BaseBridgeMethod6<BulletinTemplatePostParams, BulletinTemplatePostResult> {
    /**
     * This is built once in the static initializer as a one-entry map, and it is shared by every
     * instance.
     */
    public static final Map<String, Object> DEFAULT_EXTRAS;
    /**
     * The listed parameter names match the keyPath values declared in BulletinTemplatePostParams.
     */
    @BridgeMethodInfo(name = "showBulletinTemplatePost", params = {"bulletinBoardId", "postType", "postContentMap", "mobExtra"})
    public final String name;
    public final AccessLevel access;

    static {
        DEFAULT_EXTRAS = MapUtils.mapOf(new Pair<String, Object>("TicketID", "37447"));
    }

    public BulletinTemplatePostMethod() {
        this.name = "showBulletinTemplatePost";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
