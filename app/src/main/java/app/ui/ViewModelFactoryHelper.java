package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * What a view model factory does by default when it is asked with creation extras: it makes the
 * model of the class (a Kotlin class standing for its Java class) as its plain create does.
 */
public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    public static <T extends ViewModel> T createFromClass(ViewModelProvider.Factory factory, Class<T> modelClass,
            CreationExtras extras) {
        return factory.create(modelClass);
    }

    public static <T extends ViewModel> T createForClass(ViewModelProvider.Factory factory, Class<T> modelClass,
            CreationExtras extras) {
        return createFromClass(factory, modelClass, extras);
    }

    public static <T extends ViewModel> T createFromJavaClass(ViewModelProvider.Factory factory, Class<T> modelClass,
            CreationExtras extras) {
        return createFromClass(factory, modelClass, extras);
    }

    public static <T extends ViewModel> T createFromKClass(ViewModelProvider.Factory factory, KClass<T> modelClass,
            CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    public static <T extends ViewModel> T createForHost(ViewModelProvider.Factory factory, KClass<T> modelClass,
            CreationExtras extras) {
        return createFromKClass(factory, modelClass, extras);
    }
}
