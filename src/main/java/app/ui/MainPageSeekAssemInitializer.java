package app.ui;

import android.view.View;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSeekAssem;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configures a content assem for the captured main page fragment: the config gets
 * MainPageSeekAssem as its Kotlin class type and the fragment's root view.
 */
public final class MainPageSeekAssemInitializer extends LambdaBase implements Function1 {
    public final MainPageFragment fragment;

    public MainPageSeekAssemInitializer(MainPageFragment mainPageFragment) {
        super(1);
        this.fragment = mainPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.type = ReflectionFactoryHolder.createKClass(MainPageSeekAssem.class);
        // The view is read when the callback runs, not when it is constructed; a fragment returns
        // null here before its view is created or after it is destroyed.
        View view = this.fragment.getView();
        config.view = view;
        return Unit.INSTANCE;
    }
}
