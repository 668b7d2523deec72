/*
 * Typed push handler contract: declares its parameter class and message types, decides on or
 * handles a parsed message, and receives show and dismiss callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

public interface AlveVexHandler3<PARAMS> {
    Class<PARAMS> getParamsClass();

    boolean handle(AlveVexLogger logger, AlveVexMessage message, PARAMS params);

    AlveVexResult handleWithResult(AlveVexLogger logger, AlveVexMessage message, PARAMS params);

    int[] getTypes();

    void onShow();

    void onDismiss();
}
