/*
 * Shared property reference returning the guidanceBtnVisible field of an EditAutoCutStates
 * receiver, which the getter descriptor types as a UIEvent; a receiver of any other type fails the
 * cast.
 */
package app.ui;

// Property reference to EditAutoCutStates.guidanceBtnVisible.
public final class GuidanceBtnVisibleGetter extends StatePropertyReference {
    public static final GuidanceBtnVisibleGetter INSTANCE = new GuidanceBtnVisibleGetter();

    public GuidanceBtnVisibleGetter() {
        super(EditAutoCutStates.class, "guidanceBtnVisible", "getGuidanceBtnVisible()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).guidanceBtnVisible;
    }
}
