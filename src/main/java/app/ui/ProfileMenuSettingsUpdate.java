/*
 * Asks a profile menu view model to refresh its SETTINGS entry, packaged as a two-argument
 * suspendable task. invoke builds a fresh instance through create, bound to the completion, and
 * runs invokeSuspend with Unit. invokeSuspend passes a one-element list holding "SETTINGS" to
 * refreshMenuItems between begin and end trace markers. It then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.menu.viewmodel.ProfileMenuViewModel;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.profile.business.profile.menu.viewmodel.ProfileMenuViewModel$observeDynamicMenuSource$1$onUpdate$1", f = "ProfileMenuViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProfileMenuSettingsUpdate extends _0mlP implements Function2 {

    // View model whose menu gets refreshed; shared by every instance create makes.
    public final ProfileMenuViewModel viewModel;

    public ProfileMenuSettingsUpdate(ProfileMenuViewModel viewModel, _03KS<? super ProfileMenuSettingsUpdate> completion) {
        super(2, (_03KS) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new ProfileMenuSettingsUpdate(viewModel, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileMenuSettingsUpdate) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileMenuViewModel@fa0c.observeDynamicMenuSource$1$onUpdate$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // singletonList yields an immutable one-element list, so refreshMenuItems receives exactly
        // the SETTINGS key.
        this.viewModel.refreshMenuItems(Collections.singletonList("SETTINGS"));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileMenuViewModel@fa0c.observeDynamicMenuSource$1$onUpdate$1");
        return unit;
    }
}
