/*
 * Shared property reference to the home page state's displayDropdown flag. get casts its argument
 * to that state and reads the field directly.
 */
package app.ui;

public final class DisplayDropdownGetter extends PropertyReference {

    public static final DisplayDropdownGetter INSTANCE = new DisplayDropdownGetter();

    public DisplayDropdownGetter() {
        super(MixStudioHomePageState.class, "displayDropdown", "getDisplayDropdown()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixStudioHomePageState) obj).displayDropdown;
    }
}
