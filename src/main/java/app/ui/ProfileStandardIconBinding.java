/*
 * Coroutine body that applies an icon resource attribute to an icon view, with a fallback default
 * icon and tint. invoke runs a fresh instance from create at once, and invokeSuspend resolves the
 * icon first, then the tint. Unlike the button variant, a default tint of -1 clears the view's
 * tint instead of applying a color.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.profile.platform.standard.ui.ProfileStandardResourceHelperKt$byProfileStandardAttr$1$1", f = "ProfileStandardResourceHelper.kt", l = {}, m = "invokeSuspend")
public final class ProfileStandardIconBinding extends SuspendLambda implements Function2 {
    public final TuxIconView iconView;
    public final IconResource iconAttr;
    public final Integer defaultIconRes;
    public final Integer defaultTintColor;

    public ProfileStandardIconBinding(IconResource iconResource, Integer num, Integer num2, TuxIconView tuxIconView, Continuation continuation) {
        iconAttr = iconResource;
        defaultIconRes = num;
        defaultTintColor = num2;
        iconView = tuxIconView;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileStandardIconBinding(iconAttr, defaultIconRes, defaultTintColor, iconView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileStandardIconBinding) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        TraceSection.begin("ProfileStandardResourceHelperKt@e35e.byProfileStandardAttr$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IconResource iconResource = iconAttr;
        // Use the attribute's icon when it is set, otherwise fall back to the default icon
        if ((iconResource != null && ResourceValues.hasValue(BoxingUtils.boxInt(num = BoxingUtils.boxInt(iconResource.iconRawRes)))) || (num = defaultIconRes) != null) {
            iconView.setIconRes(num);
        }
        IconResource iconResource2 = iconAttr;
        // An attribute tint that is null or zero counts as unset, so the defaults below decide.
        if (ResourceValues.hasValue(iconResource2 != null ? iconResource2.tintColor : null)) {
            IconResource iconResource3 = iconAttr;
            if (iconResource3 != null) {
                Integer num2 = iconResource3.tintColor;
                if (num2 != null) {
                    iconView.setTintColor(num2.intValue());
                }
            }
        } else {
            Integer num3 = defaultTintColor;
            // -1 acts as a reset marker: resetTintColor is called and no color is set, while any
            // other non-null default, including 0, is applied as a color.
            if (num3 != null && num3.intValue() == -1) {
                iconView.resetTintColor();
            } else {
                Integer num4 = defaultTintColor;
                if (num4 != null) {
                    iconView.setTintColor(num4.intValue());
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfileStandardResourceHelperKt@e35e.byProfileStandardAttr$1$1");
        return unit;
    }
}
