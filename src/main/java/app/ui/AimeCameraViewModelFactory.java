/*
 * Builds the AIME camera view model from five values given to its constructor. The Class-only
 * create ignores the requested class and always returns a new AimeCameraViewModel, while the two
 * overloads taking CreationExtras hand off to ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraViewModel;

public final class AimeCameraViewModelFactory implements ViewModelProvider.Factory {

    public final boolean firstFlag;

    public final String firstText;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final String secondText;

    /**
     * Parameters arrive as both texts and then three flags, and the view model constructor below
     * takes them in that same order, so reordering either side silently swaps values of the same
     * type.
     */
    public AimeCameraViewModelFactory(String str, String str2, boolean z, boolean z2, boolean z3) {
        this.firstFlag = z;
        this.firstText = str;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.secondText = str2;
    }

    @Override // ViewModelProvider.Factory
    public final ViewModel create(AssemType assemType, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.create(this, assemType, creationExtras);
    }

    @Override // ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // reading the companion makes sure the view model class is initialized
        Object companion = AimeCameraViewModel.Companion;
        // The cast is unchecked, so the returned object is an AimeCameraViewModel whatever cls
        // names.
        return (T) new AimeCameraViewModel(this.firstText, this.secondText, this.firstFlag, this.secondFlag, this.thirdFlag);
    }

    @Override // ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.create(this, cls, creationExtras);
    }
}
