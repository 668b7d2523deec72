/*
 * Holds one shared ErrorMsgShowModel constructed with false and 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.giftcard.ab.ErrorMsgShowModel;

public final class ErrorMsgShowModelHolder {

	public static final ErrorMsgShowModel defaultModel = new ErrorMsgShowModel(false, 1);
}
