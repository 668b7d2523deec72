package app.ui;

/**
 * The biz id and the session config name use the same string; keep them in step.
 */
public final class FavoriteGuidePopupConfig extends SchemaPage {
    
    @Override
    public final String getBizId() {
        return "short_drama_favorite_guide_popup";
    }

    @Override
    public final String getSchema() {
        return "aweme://roma_redirect/?spark_page=favorite_drama_modal";
    }

    @Override
    public final LynxSessionConfig getSchemaSource() {
        return LynxSessionConfigFactory.create("short_drama_favorite_guide_popup");
    }

}
