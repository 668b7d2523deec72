/*
 * Callbacks reporting, per emoji key, either a failed fetch or the fetched emoji list.
 */
package app.ui;

import java.util.List;

public interface EmojiFetchListener {
    void onError(String emojiKey);

    void onSuccess(String emojiKey, List<String> emojis);
}
