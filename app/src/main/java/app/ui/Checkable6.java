package app.ui;

/**
 * Implementations report check state only; this contract has no setter.
 */
public interface Checkable6 {
    boolean isChecked(); // 현재 체크 상태
}
