/*
 * Adapts getSelectTabNameList on one bound scene into a Kotlin Function0. Each invoke calls the
 * getter again and returns the List it gives.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound function reference to {@code MvChoosePhotoScene::getSelectTabNameList}.
 */
public final class SelectTabNamesFunction
        extends FunctionReferenceImpl
        implements Function0 {

    public SelectTabNamesFunction(Object receiver) {
        // The descriptor ()Ljava/util/List; records a no-argument method returning a List, which
        // matches the call in invoke.
        super(0, receiver, MvChoosePhotoScene.class,
                "getSelectTabNameList", "getSelectTabNameList()Ljava/util/List;", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).getSelectTabNameList();
    }
}
