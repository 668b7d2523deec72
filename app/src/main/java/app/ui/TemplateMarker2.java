package app.ui;

/**
 * 模板标记类
 */
public final class TemplateMarker2 {
}
