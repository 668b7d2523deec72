/*
 * Suspend-style digg and undigg operations on an Aweme, each resolving to an ActionResult of Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

public interface AwemeActionApi {
    Object digg(Aweme aweme, Continuation<? super ActionResult<Unit>> ks);

    Object undigg(Aweme aweme, Continuation<? super ActionResult<Unit>> ks);
}
