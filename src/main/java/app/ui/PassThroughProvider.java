/*
 * Creates an AssetActionController from a long, a string and pass-through params, and exposes a
 * Flow3.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

public interface PassThroughProvider {
    AssetActionController createRequest(long j, String str, PassThroughParams passThroughParams);

    Flow3 getFlow();
}
