package app.ui;

// Companion object type of SubSpacePollMemberFragment
public final class PollMemberFragmentCompanion {
}
