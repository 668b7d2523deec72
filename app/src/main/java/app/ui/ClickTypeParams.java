/*
 * Holds a shared instance and the click_type event parameter, both created once when the class
 * loads.
 */
package app.ui;

public final class ClickTypeParams extends BaseEventParams {
    public static final ClickTypeParams instance = new ClickTypeParams();
    public static final NamedTransform clickType;

    static {
        NamedTransform created = ParamFactory.create("click_type", null);
        clickType = created;
    }
}
