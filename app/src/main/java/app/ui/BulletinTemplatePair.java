/*
 * Mutable counterpart of BulletinTemplateHolder; both public fields stay null until something
 * assigns them.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

/**
 * 简单说明：Mutable pair of TemplateData.
 */
public final class BulletinTemplatePair {
    public TemplateData template;
    public TemplateData fallbackTemplate;
}
