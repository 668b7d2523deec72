/*
 * Key-value contract for saving and reading ClientStandardModel instances by string key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel;

public interface ClientStandardModelStore {
    void storeModel(String key, ClientStandardModel model);

    ClientStandardModel loadModel(String key);
}
