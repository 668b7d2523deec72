package app.ui;

// 此类仅为占位类，无其他作用。
public final class PunishPlaceholder {}
