package app.ui;

/**
 * 빈 클래스
 */
public final class EmptyHolder103 {
}
