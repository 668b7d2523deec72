/*
 * Gathers page identification values. collectPageInfo fills three label and count pairs from
 * PageTemplateResolver lookups, while the StringCallback9 callbacks store firstValue and pageTag
 * as they arrive.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import kotlin.Pair;

public final class PageInfoCollector implements StringCallback9 {
    public String pageTag = "";

    public String primaryLabel;
    public Integer primaryCount;
    public String secondaryLabel;
    public Integer secondaryCount;
    public String tertiaryLabel;
    public Integer tertiaryCount;

    public String firstValue = "";
    public String extraValue = "";
    public Integer extraCount = -100;

    public final void collectPageInfo() {
        try {
            // Each lookup returns a Pair or null; a null clears both fields of its slot, so a null
            // entry pair sets primaryLabel and primaryCount to null.
            Pair pair = PageTemplateResolver.findProductDetailEntry();
            primaryLabel = (pair != null) ? (String) pair.getFirst() : null;
            primaryCount = (pair != null) ? (Integer) pair.getSecond() : null;

            pair = PageTemplateResolver.findProductDetailBiz();
            secondaryLabel = (pair != null) ? (String) pair.getFirst() : null;
            secondaryCount = (pair != null) ? (Integer) pair.getSecond() : null;

            pair = PageTemplateResolver.findPageBizTemplate();
            tertiaryLabel = (pair != null) ? (String) pair.getFirst() : null;
            tertiaryCount = (pair != null) ? (Integer) pair.getSecond() : null;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable ignored) {
            // Lookup failures are ignored.
        }
    }

    @Override
    public final void onFirst(String s) {
        firstValue = s;
    }

    @Override
    public final void onSecond(String s) {
        pageTag = s;
    }
}
