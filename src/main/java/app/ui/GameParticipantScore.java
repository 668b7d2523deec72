/*
 * Immutable Wire protobuf message holding a participant's user id, score and rank, each optional
 * and possibly null. Bytes go in and out through the shared ADAPTER, and edits go through
 * newBuilder into a GameParticipantScoreBuilder. Bytes for tags this class does not know are
 * carried in unknownFields, so they survive a decode-then-encode round trip. hashCode, equals and
 * toString treat a null field as absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class GameParticipantScore extends Message<GameParticipantScore, GameParticipantScoreBuilder> {
    /**
     * Single adapter instance that both constructors hand to the superclass; it drives encode,
     * decode and redact.
     */
    public static final ProtoAdapter<GameParticipantScore> ADAPTER = new GameParticipantScoreAdapter();
    /**
     * These defaults are not applied by the constructors, so an unset field stays null rather than
     * taking these values.
     */
    public static final Integer DEFAULT_RANK = 0;
    public static final Double DEFAULT_SCORE = 0.0;
    public static final Long DEFAULT_USER_ID = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Tag numbers must match the cases in GameParticipantScoreAdapter; rank is tag 3 even though
     * it is declared first.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer rank;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 2
    )
    public final Double score;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long user_id;

    public GameParticipantScore(Long user_id, Double score, Integer rank) {
        // Form for messages with no unknown fields; it delegates with an empty ByteString.
        this(user_id, score, rank, ByteString.EMPTY);
    }

    public GameParticipantScore(Long user_id, Double score, Integer rank, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.score = score;
        this.rank = rank;
    }

    @Override
    public int hashCode() {
        // Cached value kept by Message; zero means not yet computed, so a hash that truly works
        // out to zero is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode();
        int i = 0;
        // Folds unknownFields, user_id, score and rank with multiplier 37, and a null field adds
        // 0. For example, with unknown-field hash h, user_id and score null and rank 5, the result
        // is ((h*37+0)*37+0)*37+5.
        int i2 = ((hashCode * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37;
        if (this.score != null) {
            hashCode = this.score.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i2 + hashCode) * 37;
        if (this.rank != null) {
            i = this.rank.hashCode();
        }
        hashCode += i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public GameParticipantScoreBuilder newBuilder() {
        GameParticipantScoreBuilder builder = new GameParticipantScoreBuilder();
        // The builder spells this field userId while the message uses user_id.
        builder.userId = user_id;
        builder.score = score;
        builder.rank = rank;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }
        if (this.score != null) {
            builder.append(", score=").append(this.score);
        }
        if (this.rank != null) {
            builder.append(", rank=").append(this.rank);
        }
        // Every appended part begins with ", ", so the first two characters are replaced by the
        // class prefix. With all fields null the builder is empty, and replace just inserts the
        // prefix, giving "GameParticipantScore{}".
        builder.replace(0, 2, "GameParticipantScore{");
        return builder.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GameParticipantScore)) {
            return false;
        }
        GameParticipantScore o = (GameParticipantScore) other;
        // Unknown fields take part, so two scores with identical known fields but different
        // unknown bytes compare unequal.
        return unknownFields().equals(o.unknownFields()) && ListUtils19.equals(this.user_id, o.user_id) && ListUtils19.equals(this.score, o.score) && ListUtils19.equals(this.rank, o.rank);
    }


}
