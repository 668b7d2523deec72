/*
 * Immutable pair of TemplateData, fixed once in the constructor; both references are stored as
 * given, with no null check, and cannot be reassigned afterwards.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

/**
 * Holds a pair of TemplateData.
 */
public final class BulletinTemplateHolder {
    public final TemplateData template;
    public final TemplateData fallbackTemplate;

    public BulletinTemplateHolder(TemplateData template, TemplateData fallbackTemplate) {
        this.template = template;
        this.fallbackTemplate = fallbackTemplate;
    }
}
