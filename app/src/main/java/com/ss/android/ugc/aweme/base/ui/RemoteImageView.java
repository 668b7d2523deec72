package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;

/** An image view that shows a remote image. */
public class RemoteImageView extends SmartImageView {
    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
