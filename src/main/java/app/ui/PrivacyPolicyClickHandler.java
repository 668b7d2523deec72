/*
 * Function0 bound to a ProfileIntroComponent whose invoke forwards to onClickPrivacyPolicy and
 * returns Unit. The super call records the receiver, target class, method name and signature.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 点击隐私入口
 * */
public final class PrivacyPolicyClickHandler extends FunctionReferenceBase implements Function0<Unit> {
    public PrivacyPolicyClickHandler(ProfileIntroComponent obj) {
        super(0, obj, ProfileIntroComponent.class, "onClickPrivacyPolicy", "onClickPrivacyPolicy()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((ProfileIntroComponent) this.receiver).onClickPrivacyPolicy();
        return Unit.INSTANCE;
    }
}
