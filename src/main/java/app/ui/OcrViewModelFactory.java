package app.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.pipo.ocr.ocr.OcrViewModel;

import X._0OYR;

/**
 * Builds only OcrViewModel, passing the stored Application.
 */
public final class OcrViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    @Override
    public final ViewModel create(AssemType assemType, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, assemType, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryHelper.create(this, cls, creationExtras);
    }

    public OcrViewModelFactory(Application application2) {
        this.application = application2;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts supertypes of OcrViewModel, such as ViewModel. Anything
        // else throws IllegalArgumentException.
        if (cls.isAssignableFrom(OcrViewModel.class)) {
            return (T) new OcrViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
