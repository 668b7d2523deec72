/*
 * Contract for turning TemplateData into a Top1NimbleMarkdownData card.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

public interface CardBuilder2 {

    public abstract Top1NimbleMarkdownData buildCard(TemplateData templateData);
}
