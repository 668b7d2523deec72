package app.ui;

import kotlin.Pair;

/**
 * MV template repository with search source access and reset support.
 */
public interface MvTemplateSource extends MvTemplateRepository
{
    TemplateSearchSource getTemplateRef();
    Pair<String, String> getRangeLabel();
    boolean trySelect(String assetId, int slotIndex, boolean force);
    void reset();
}
