package app.ui;

/**
 * Contract for binding a business type, reading it back, and building a presenter state from a
 * session, status, message and info.
 */
public interface MatchSessionManager {

    void bindSession(BizType3 bizType);

    BizType3 getBizType();

    CompetitionPresenterBase createState(CompetitionSession session, CompetitionStatus status, CompetitionMessage2 message, CompetitionInfoResult info);
}
