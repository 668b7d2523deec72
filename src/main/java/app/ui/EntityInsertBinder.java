/*
 * Supplies the SQL text and the parameter binding for inserting one of four entity types into
 * SQLite: sound effects, cached friends-feed responses, skylight story collections and stickers,
 * chosen by the kind given at construction. createQuery returns an INSERT OR REPLACE statement
 * with positional placeholders. bind fills those placeholders, numbered from 1, in exactly the
 * column order of that statement. owner is the DAO whose converter fields serialize nested
 * objects; nullable fields are bound as SQL NULL, and any other kind defers to InsertAdapter.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;

import java.util.List;

public class EntityInsertBinder extends InsertAdapter {
    /**
     * Final, so bind and createQuery always agree on which table's column layout is in use.
     */
    public final int kind;
    /**
     * Cast per kind to SoundEffectDaoImpl, FriendsFeedCacheDaoImpl, SkylightStoryCollectionDaoImpl
     * or StickerDaoImpl; only its converter fields are read.
     */
    public Object owner;

    /**
     * Binds 27 parameters: 5 plain sound effect fields, then two flattened ImageModel blocks of 11
     * columns each, resourceUrl at 6 to 16 and iconUrl at 17 to 27.
     */
    public static final void bindSoundEffect(EntityInsertBinder self, SqlStatement statement, Object entity) {
        SoundEffect effect = (SoundEffect) entity;

        // Parameter 1 feeds nullif(?, 0) in the query, so a type of 0 is stored as NULL in dbId,
        // while any other value, say 7, is stored as is.
        statement.bindLong(1, effect.type);
        statement.bindLong(2, effect.id);

        String name = effect.name;
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        String nameEn = effect.nameEn;
        if (nameEn == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, nameEn);
        }
        statement.bindLong(5, effect.version);

        // A null resourceUrl binds NULL to all 11 of its columns; a present one always fills the
        // numeric and flag columns and nulls only its absent strings.
        ImageModel resourceUrl = effect.resourceUrl;
        if (resourceUrl != null) {
            String avgColor = resourceUrl.avgColor;
            if (avgColor == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, avgColor);
            }

            String mUri = resourceUrl.mUri;
            if (mUri == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, mUri);
            }

            // Converter inline
            ImageUrlListConverter converter = ((SoundEffectDaoImpl) self.owner).imageUrlListConverter;
            // The URL list becomes a JSON string through a fresh Gson instance; the converter is
            // not called, and getClass on it only throws if the DAO has none.
            List<String> list = ImageUrlExtractor.getUrlList(resourceUrl);
            converter.getClass();
            String json = GsonProtectorUtils.toJson(new Gson(), list);
            // A null JSON result binds NULL rather than an empty string.
            if (json == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, json);
            }

            String schema = resourceUrl.schema;
            if (schema == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, schema);
            }

            statement.bindLong(10, resourceUrl.getImageType());
            // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
            statement.bindLong(11, resourceUrl.isAnimated() ? 1 : 0);
            statement.bindLong(12, resourceUrl.width);
            statement.bindLong(13, resourceUrl.height);
            statement.bindLong(14, resourceUrl.isLoaded() ? 1 : 0);
            statement.bindLong(15, resourceUrl.isMonitored() ? 1 : 0);
            statement.bindLong(16, resourceUrl.isFeedCandidate() ? 1 : 0);
        } else {
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }

        // Same 11-column layout as resourceUrl shifted by 11: avg color at 17 through the
        // feed-candidate flag at 27.
        ImageModel iconUrl = effect.iconUrl;
        if (iconUrl != null) {
            String avgColor = iconUrl.avgColor;
            if (avgColor == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, avgColor);
            }

            String mUri = iconUrl.mUri;
            if (mUri == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, mUri);
            }

            ImageUrlListConverter converter = ((SoundEffectDaoImpl) self.owner).imageUrlListConverter;
            List<String> list = ImageUrlExtractor.getUrlList(iconUrl);
            converter.getClass();
            String json = GsonProtectorUtils.toJson(new Gson(), list);
            if (json == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, json);
            }

            String schema = iconUrl.schema;
            if (schema == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, schema);
            }

            statement.bindLong(21, iconUrl.getImageType());
            statement.bindLong(22, iconUrl.isAnimated() ? 1 : 0);
            statement.bindLong(23, iconUrl.width);
            statement.bindLong(24, iconUrl.height);
            statement.bindLong(25, iconUrl.isLoaded() ? 1 : 0);
            statement.bindLong(26, iconUrl.isMonitored() ? 1 : 0);
            statement.bindLong(27, iconUrl.isFeedCandidate() ? 1 : 0);
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
        }
    }

    /**
     * Binds 3 parameters: uid, the whole FriendsFeedResponse serialized to one JSON string, and
     * the creation time in milliseconds.
     */
    public static final void bindFriendsFeed(EntityInsertBinder self, SqlStatement statement, Object entity) {
        DetailsHolder item = (DetailsHolder) entity;

        String s = item.uid;
        if (s == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, s);
        }

        // Converter inline
        FriendsFeedResponseConverter converter = ((FriendsFeedCacheDaoImpl) self.owner).responseConverter;
        FriendsFeedResponse response = item.friendsFeedResponse;
        converter.getClass();
        // The response is serialized by JsonUtils directly, and a null result is bound as NULL.
        String json = JsonUtils.toJson(response);
        if (json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, json);
        }

        statement.bindLong(3, item.createdTimeMillis);
    }

    /**
     * Binds 4 parameters: author id, the collection Aweme as JSON, the UserStory as JSON, and the
     * update time.
     */
    public static final void bindSkylightStory(EntityInsertBinder self, SqlStatement statement, Object entity) {
        StoryRecord record = (StoryRecord) entity;

        String s = record.authorId;
        if (s == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, s);
        }

        // Converter inline
        EmptyHolder218 holder = ((SkylightStoryCollectionDaoImpl) self.owner).collectionConverter;
        Aweme aweme = record.collection;
        holder.getClass();
        String json;
        // A null collection skips serialization; if serialization throws, the error is logged
        // under the SkylightCollectionTypeConverter tag and the column is written as NULL, so the
        // insert still proceeds.
        if (aweme != null) {
            try {
                GsonHolder3.INSTANCE.getClass();
                json = GsonHolder3.toJson(aweme);
            } catch (Exception e) {
                int i = LogConfig.level;
                Logger2.e("SkylightCollectionTypeConverter", "collectionToJson error", e);
                json = null;
            }
        } else {
            json = null;
        }
        if (json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, json);
        }

        // Converter inline
        UserStoryTypeConverter typeConverter = ((SkylightStoryCollectionDaoImpl) self.owner).userStoryConverter;
        UserStory story = record.userStory;
        typeConverter.getClass();
        // No exception handling wraps this call, unlike the collection step, so anything
        // UserStoryTypeConverter.toJson throws leaves bind.
        String storyJson = UserStoryTypeConverter.toJson(story);
        if (storyJson == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, storyJson);
        }

        statement.bindLong(4, record.updatedAt);
    }

    /**
     * Binds 15 parameters in the stickers column order; the id at 1 goes through nullif(?, 0), so
     * an id of 0 is stored as NULL.
     */
    public static final void bindSticker(EntityInsertBinder self, SqlStatement statement, Object entity) {
        StickerRecord sticker = (StickerRecord) entity;

        statement.bindLong(1, sticker.id);

        String s = sticker.tableName;
        if (s == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, s);
        }

        statement.bindLong(3, sticker.lastUsedTime);

        String s1 = sticker.resourceId;
        if (s1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, s1);
        }

        String s2 = sticker.imageUrl;
        if (s2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, s2);
        }

        String s3 = sticker.lokiIconUrl;
        if (s3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, s3);
        }

        // Stored as 1 or 0.
        statement.bindLong(7, sticker.isCustomStickerEntrance ? 1 : 0);

        String s4 = sticker.thirdPartyUrl;
        if (s4 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, s4);
        }

        String s5 = sticker.stickerId;
        if (s5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, s5);
        }

        String s6 = sticker.customStickerEntranceExtra;
        if (s6 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, s6);
        }

        String s7 = sticker.customStickerEffectId;
        if (s7 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, s7);
        }

        // Width and height are bound as text, since both fields are Strings.
        String s8 = sticker.customStickerWidth;
        if (s8 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, s8);
        }

        String s9 = sticker.customStickerHeight;
        if (s9 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, s9);
        }

        // Converter inline
        TagsConverter splitter = ((StickerDaoImpl) self.owner).tagsConverter;
        // Tags are joined with a comma separator into one text column; a null list binds NULL.
        List<String> list = sticker.tags;
        splitter.getClass();
        String s10;
        if (list != null) {
            s10 = ListUtils10.joinToString(list, ",", null, null, null, 62);
        } else {
            s10 = null;
        }
        if (s10 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, s10);
        }

        String s11 = sticker.imageLocalPath;
        if (s11 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, s11);
        }
    }

    public static final String createQuerySoundEffect(EntityInsertBinder self) {
        // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
        // constraint and then insert the new one; the 27 placeholders match bindSoundEffect's
        // order.
        return "INSERT OR REPLACE INTO `sound_effect_database` (`dbId`,`id`,`name`,`eng_name`,`version`,`resource_urlavg_color`,`resource_urluri`,`resource_urlurl_list`,`resource_urlopen_web_url`,`resource_urlimage_type`,`resource_urlis_animated`,`resource_urlwidth`,`resource_urlheight`,`resource_urlisLoaded`,`resource_urlisMonitored`,`resource_urlisFeedCandidate`,`iconavg_color`,`iconuri`,`iconurl_list`,`iconopen_web_url`,`iconimage_type`,`iconis_animated`,`iconwidth`,`iconheight`,`iconisLoaded`,`iconisMonitored`,`iconisFeedCandidate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final String createQueryFriendsFeed(EntityInsertBinder self) {
        // Three placeholders, none wrapped in nullif, so uid is stored exactly as bound.
        return "INSERT OR REPLACE INTO `friends_feed_resp_cache` (`uid`,`friends_feed_resp`,`created_time_millis`) VALUES (?,?,?)";
    }

    public static final String createQuerySkylightStory(EntityInsertBinder self) {
        // Four placeholders, bound in the same order by bindSkylightStory.
        return "INSERT OR REPLACE INTO `skylight_story_collection` (`author_id`,`collection`,`user_story`,`updated_at`) VALUES (?,?,?,?)";
    }

    public static final String createQuerySticker(EntityInsertBinder self) {
        // 15 placeholders; only the first is wrapped in nullif.
        return "INSERT OR REPLACE INTO `stickers` (`id`,`tableName`,`lastUsedTime`,`resourceId`,`imageUrl`,`lokiIconUrl`,`isCustomStickerEntrance`,`thirdPartyUrl`,`stickerId`,`customStickerEntranceExtra`,`customStickerEffectId`,`customStickerWidth`,`customStickerHeight`,`tags`,`imageLocalPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * db goes to InsertAdapter; owner must be the DAO matching kind, or the casts in bind fail
     * with ClassCastException.
     */
    public EntityInsertBinder(Object owner, _12P2 db, int kind) {
        super(db);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        switch (kind) {
            case 0: bindSoundEffect(this, statement, entity); break;
            case 1: bindFriendsFeed(this, statement, entity); break;
            case 2: bindSkylightStory(this, statement, entity); break;
            case 3: bindSticker(this, statement, entity); break;
            // Unknown kinds fall back to the base adapter's behavior.
            default: super.bind(statement, entity); break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0: return createQuerySoundEffect(this);
            case 1: return createQueryFriendsFeed(this);
            case 2: return createQuerySkylightStory(this);
            case 3: return createQuerySticker(this);
            default: return super.createQuery();
        }
    }
}
