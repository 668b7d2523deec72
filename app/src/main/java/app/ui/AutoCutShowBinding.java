/*
 * Property reference that reads the autoCutShow flag of an EditSecondPageModel and boxes it to
 * Boolean; ShowFlagBinder observes this instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoCutShowBinding extends PropertyReference1Impl {
    public static final AutoCutShowBinding INSTANCE = new AutoCutShowBinding();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditSecondPageModel) obj).autoCutShow);
    }

    public AutoCutShowBinding() {
        // Registers the owner class, property name and getter signature that describe the
        // referenced field.
        super(EditSecondPageModel.class, "autoCutShow", "getAutoCutShow()Z", 0);
    }
}
