package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoModeIconLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewNode v3 = new ContainerNode();
        v3.binder = new PhotoModeIconRootBytes();

        ViewNode v2 = new BlockNode();
        v2.binder = new PhotoModeIconBlockBytes();
        v2.addChild(v3);

        // Declared as ViewNode and given no viewId, unlike the other LayoutItem uses that set
        // one.
        ViewNode v1 = new LayoutItem(R.layout.eeg, "post_mode_photo_mode_icon", ctx);
        v1.binder = new PhotoModeIconItemBytes();
        v1.addChild(v3);

        return new LayoutResult(R.layout.e8s, v3, ctx);
    }
}
