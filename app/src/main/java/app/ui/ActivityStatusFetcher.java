/*
 * Declares a suspending fetch over a list of uids with a refresh flag.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface ActivityStatusFetcher {
    Object fetch(List uids, boolean refresh, Continuation continuation);
}
