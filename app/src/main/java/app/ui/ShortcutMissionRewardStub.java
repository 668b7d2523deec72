package app.ui;

public final class ShortcutMissionRewardStub {
}
