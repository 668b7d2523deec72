/*
 * Creates template hosts for a context, reports which template types it matches and its AssemType,
 * and can be released.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;

public abstract interface NimbleViewFactory {
    public abstract NimbleTemplateHost createContext(NimbleTemplateContext context);

    public abstract void release();

    public abstract boolean matchesType(String type);

    public abstract AssemType getAssemType();
}
