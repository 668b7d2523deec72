/*
 * Creates view models for the broadcast panels. The requested class is tested against four known
 * view model types in a fixed order, and the first match is built with its no-argument
 * constructor. Any other class is built by reflection through its declared no-argument
 * constructor. The two overloads that take creation extras hand off to shared default helpers and
 * pass this factory along. Any failure, checked exceptions included, leaves the method unchanged
 * through the rethrow helper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.broadcast.interaction.function.BroadcastMorePanelViewModel;
import com.bytedance.android.livesdk.broadcast.interaction.function.ToolbarCampaignCenterViewModel;
import com.bytedance.android.livesdk.broadcast.stablemode.StableModeViewModel;
import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel;

import X._0OYR;

public final class BroadcastViewModelFactory implements ViewModelProvider.Factory {
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        try {
            // The test runs from the requested type, so a request for any supertype of
            // BroadcastMorePanelViewModel matches here first and gets that class.
            if (cls.isAssignableFrom(BroadcastMorePanelViewModel.class)) {
                return (T) new BroadcastMorePanelViewModel();
            }
            if (cls.isAssignableFrom(ToolbarCampaignCenterViewModel.class)) {
                return (T) new ToolbarCampaignCenterViewModel();
            }
            if (cls.isAssignableFrom(NoiseSuppressionViewModel.class)) {
                return (T) new NoiseSuppressionViewModel();
            }
            if (cls.isAssignableFrom(StableModeViewModel.class)) {
                return (T) new StableModeViewModel();
            }
            // Throws if the class has no accessible no-argument constructor, and the catch below
            // rethrows that error as it is.
            return cls.getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is never reached and only gives the catch
            // block a terminating statement.
            throw sneakyThrow(e);
        }
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(AssemHost assemHost, _0OYR creationExtras) {
        return ViewModelFactoryDefaults.createDefault(this, assemHost, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryDefaults.createDefaultFor(this, cls, creationExtras);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
