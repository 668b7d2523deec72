package app.ui;

// 空接口，用作类型标记
public interface FrequencySink {}
