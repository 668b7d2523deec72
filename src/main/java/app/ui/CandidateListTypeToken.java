/*
 * Gson type token whose subclass keeps the generic candidate list type available at runtime for
 * deserialization.
 */
package app.ui;

import com.bytedance.pipo.verify.base.model.RawDTOVerifyInfoCandidate;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CandidateListTypeToken
  extends TypeToken<List<? extends RawDTOVerifyInfoCandidate>>
{
}
