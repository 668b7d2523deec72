/*
 * Kotlin property reference singleton that reads mobReEnterUploadPage from a ChooseMediaState, so
 * code that takes a property reference can select that field.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MobReEnterUploadPageProperty extends PropertyReference1Impl {
    public static final MobReEnterUploadPageProperty INSTANCE = new MobReEnterUploadPageProperty();

    @Override
    public final Object get(Object object) {
        // The argument is cast without a check, so anything other than a ChooseMediaState throws
        // ClassCastException.
        return ((ChooseMediaState) object).getMobReEnterUploadPage();
    }

    public MobReEnterUploadPageProperty() {
        super(ChooseMediaState.class, "mobReEnterUploadPage", "getMobReEnterUploadPage()Lcom/bytedance/jedi/arch/Event;", 0);
    }
}
