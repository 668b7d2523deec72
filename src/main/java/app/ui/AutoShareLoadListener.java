/*
 * Image-load listener that writes debug logs under the AutoShareToBulletinBoardSheet tag when kind
 * is 0. For kind 1 and any other value, every callback does nothing. The four callbacks cover load
 * start, success with its url, failure with its message, and an animatable becoming available.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.AutoShareToBulletinBoardSheet;

public class AutoShareLoadListener implements ImageLoadListener5 {
    public final int kind;
	/**
	 * The kind is fixed at construction and checked again in each callback.
	 */
	public AutoShareLoadListener(int kind) {
        this.kind = kind;
    }
	@Override
	public final void onAnimatable(Animatable animatable) {
        switch(kind) {
            case 0:
                String tag = AutoShareToBulletinBoardSheet._pnsPageId;
                Logger26.debug("AutoShareToBulletinBoardSheet", "handleAnimatable");
                break;
            case 1:
                break;
            default:
                break;
        }
    }
	
	@Override
	public final void onLoadSuccess(int arg1, int arg2, String url) {
        switch(kind) {
            case 0:
                String tag = AutoShareToBulletinBoardSheet._pnsPageId;
                // Logs the url appended after "onLoadSuc: "; the two int arguments are not logged.
                Logger26.debug("AutoShareToBulletinBoardSheet", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadSuc: ").append(url)));
                break;
            case 1:
                break;
            default:
                break;
        }
    }
	@Override
	public final void onLoadStarted() {
        switch(kind) {
            case 0:
                String tag = AutoShareToBulletinBoardSheet._pnsPageId;
                Logger26.debug("AutoShareToBulletinBoardSheet", "onLoadStarted");
                break;
            case 1:
                break;
            default:
                break;
        }
    }
	@Override
	public final void onLoadFailed(String str, Exception exc) {
        switch(kind) {
            case 0:
                String tag = AutoShareToBulletinBoardSheet._pnsPageId;
                // Logs the failure string after "onLoadFail: "; the exception itself is neither
                // logged nor rethrown.
                Logger26.debug("AutoShareToBulletinBoardSheet", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadFail: ").append(str)));
                break;
            case 1:
                break;
            default:
                break;
        }
    }
   }
