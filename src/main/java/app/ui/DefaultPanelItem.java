/*
 * Stateless panel item reached through its single shared INSTANCE.
 */
package app.ui;

/**
 * 默认面板项
 *
 */
public final class DefaultPanelItem extends AbstractPanelItem {

    public static final DefaultPanelItem INSTANCE = new DefaultPanelItem();
}
