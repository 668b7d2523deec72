package app.ui;

// 占位空类，无实际内容
public final class EmptyPlaceholder3 {
}
