/*
 * Coroutine body that applies an icon resource attribute to a button, falling back to default icon
 * and tint values. create copies the captured attribute, defaults and button into a new instance,
 * and invoke runs it at once; invokeSuspend sets the start icon first, then the icon tint, each
 * chosen on its own.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.profile.platform.standard.ui.ProfileStandardResourceHelperKt$byProfileStandardAttr$2$1", f = "ProfileStandardResourceHelper.kt", l = {}, m = "invokeSuspend")
public final class ProfileStandardButtonBinding extends SuspendLambda implements Function2 {
    public final IconResource iconAttr;
    public final TuxButton buttonView;
    // Used only when the attribute is null or its raw icon res is zero; a null default leaves the
    // icon unchanged.
    public final Integer defaultIconRes;
    public final Integer defaultTintColor;

    public ProfileStandardButtonBinding(IconResource iconResource, Integer num, Integer num2, TuxButton tuxButton, Continuation continuation) {
        iconAttr = iconResource;
        defaultIconRes = num;
        defaultTintColor = num2;
        buttonView = tuxButton;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileStandardButtonBinding(iconAttr, defaultIconRes, defaultTintColor, buttonView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileStandardButtonBinding) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        TraceSection.begin("ProfileStandardResourceHelperKt@e35e.byProfileStandardAttr$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IconResource iconResource = iconAttr;
        // Use the attribute's icon when it is set, otherwise fall back to the default icon
        if ((iconResource != null && ResourceValues.hasValue(BoxingUtils.boxInt(num = BoxingUtils.boxInt(iconResource.iconRawRes)))) || (num = defaultIconRes) != null) {
            buttonView.setButtonStartIcon(BoxingUtils.boxInt(num));
        }
        IconResource iconResource2 = iconAttr;
        // An attribute tint that is null or zero counts as unset and switches to defaultTintColor,
        // which is applied only when non-null.
        if (ResourceValues.hasValue(iconResource2 != null ? iconResource2.tintColor : null)) {
            IconResource iconResource3 = iconAttr;
            if (iconResource3 != null) {
                Integer num2 = iconResource3.tintColor;
                if (num2 != null) {
                    buttonView.setIconTintColor(num2.intValue());
                }
            }
        } else {
            Integer num3 = defaultTintColor;
            if (num3 != null) {
                buttonView.setIconTintColor(num3.intValue());
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfileStandardResourceHelperKt@e35e.byProfileStandardAttr$2$1");
        return unit;
    }
}
