/*
 * Combines a string-set source with draft change callbacks, and adds a check for whether the set
 * must be rebuilt.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public interface DraftAllowList extends StringSetProvider, IDraftListener {
    
    boolean needsReload();
}
