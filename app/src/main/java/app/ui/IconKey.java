/*
 * A String-typed WritableValueHolder whose constructor always passes the string "icon" to its
 * superclass.
 */
package app.ui;

public final class IconKey extends WritableValueHolder<String> {

    public IconKey() {
       super("icon");
    }
}
