/*
 * Maps a raw integer type code to the CompetitionType whose getType() equals it, checking
 * constants one after another in a fixed order and falling back to UNKNOWN. A null code matches
 * nothing, so it also ends as UNKNOWN.
 */
package app.ui;

public final class ActionTypeParser {
   /**
    * Order matters: constants are tried as UNKNOWN, INITIATE, REPLY, START, SETTLE_START,
    * SETTLE_END, SCORE_CHANGE, FINISH, SWITCH_TURN, BOMB, BEANS_ARTIFACTS, BEANS_AVATAR, and the
    * first match wins, so if two constants share a code the earlier one is returned.
    */
   public static final CompetitionType fromType(Integer type) {
      CompetitionType candidate = CompetitionType.UNKNOWN;
      int candidateType = candidate.getType();
      // The null test comes first so a null Integer is never unboxed, which would throw
      // NullPointerException.
      if (type == null || type != candidateType) {
         candidate = CompetitionType.INITIATE;
         candidateType = candidate.getType();
         if (type == null || type != candidateType) {
            candidate = CompetitionType.REPLY;
            candidateType = candidate.getType();
            if (type == null || type != candidateType) {
               candidate = CompetitionType.START;
               candidateType = candidate.getType();
               // Trace: if type equals START's code, the tests against UNKNOWN, INITIATE and REPLY
               // pass as non-matches, this test is false, and START is returned without entering
               // any deeper branch.
               if (type == null || type != candidateType) {
                  candidate = CompetitionType.SETTLE_START;
                  candidateType = candidate.getType();
                  if (type == null || type != candidateType) {
                     candidate = CompetitionType.SETTLE_END;
                     candidateType = candidate.getType();
                     if (type == null || type != candidateType) {
                        candidate = CompetitionType.SCORE_CHANGE;
                        candidateType = candidate.getType();
                        if (type == null || type != candidateType) {
                           candidate = CompetitionType.FINISH;
                           candidateType = candidate.getType();
                           if (type == null || type != candidateType) {
                              candidate = CompetitionType.SWITCH_TURN;
                              candidateType = candidate.getType();
                              if (type == null || type != candidateType) {
                                 candidate = CompetitionType.BOMB;
                                 candidateType = candidate.getType();
                                 if (type == null || type != candidateType) {
                                    candidate = CompetitionType.BEANS_ARTIFACTS;
                                    candidateType = candidate.getType();
                                    if (type == null || type != candidateType) {
                                       candidate = CompetitionType.BEANS_AVATAR;
                                       candidateType = candidate.getType();
                                       if (type == null || type != candidateType) {
                                          // Reached only when no constant matched, including for a
                                          // null input, so UNKNOWN is the result.
                                          candidate = CompetitionType.UNKNOWN;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return candidate;
   }
}
