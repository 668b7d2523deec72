/*
 * Event matcher whose name is always the constant string "3".
 */
package app.ui;

/**
 * 特定槽位类型
 */
public final class FixedTypeSlashHandler extends NamedEventMatcher {

    @Override
    public String getName() {
        return "3";
    }
}
