package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatchTypeUtilsTest {
    @Test
    public void namesTheMatchThatAProtoTypeGives() {
        BizType3 teamMatch = MatchTypeUtils.fromMatchType(MatchType.MATCH_TYPE_2V2);
        assertEquals("2v2", MatchTypeUtils.getMatchDisplayName(teamMatch, 4));
        assertEquals("team_match", MatchTypeUtils.getMatchLogName(teamMatch));
        assertEquals("take_stage_3p", MatchTypeUtils.getMatchDisplayName(BizType3.TAKE_THE_STAGE, 3));
        assertEquals(BizType3.UNKNOWN, MatchTypeUtils.fromTakeStageProtoType(MatchType.MATCH_TYPE_1V1));
    }
}
