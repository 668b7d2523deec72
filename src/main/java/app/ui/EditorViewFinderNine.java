/*
 * Zero-argument function that looks up the view with id gdp inside the content view of the
 * subscription package's FakeSubSpaceEditorAssem it was built with.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class EditorViewFinderNine extends _0mlQ implements Function0 {
    public final FakeSubSpaceEditorAssem assem;

    public EditorViewFinderNine(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(0);
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each call repeats the search; findViewById returns null when
        // no descendant carries this id.
        return assem.getContentView().findViewById(R.id.gdp);
    }
}
